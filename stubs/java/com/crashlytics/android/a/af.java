// Stand-in for Answers' events file store under its renamed name.
package com.crashlytics.android.a;

class af {
}
