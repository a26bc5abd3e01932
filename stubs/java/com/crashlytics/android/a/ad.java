// Stand-in for Answers' session event under its renamed name.
package com.crashlytics.android.a;

class ad {
}
