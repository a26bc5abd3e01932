// Stand-in for Answers' session event.
package com.crashlytics.android.answers;

/**
 * The body is empty, unlike the Answers class, which holds the event's data.
 */
class SessionEvent {
}
