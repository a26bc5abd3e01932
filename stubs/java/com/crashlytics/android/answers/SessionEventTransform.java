// Stand-in for Answers' session event transform, which the session analytics files manager takes.
package com.crashlytics.android.answers;

/**
 * The body is empty, unlike the Answers class, which turns session events into bytes for storage.
 */
class SessionEventTransform {
}
