/*
 * Turns progress into a rounded whole percent; for example, 2 of 3 gives 67.
 */
package com.sysabex.lifebox.transfer.dialog;

public class ProgressCalculator {

    public int calculatePercent(long totalProgress, long currentProgress) {
        // Adding 0.5 before the int cast rounds half up for non-negative input. A zero total gives
        // 0 when current is also 0, because NaN casts to 0, and Integer.MAX_VALUE when current is
        // positive, because infinity casts to the int maximum.
        return (int)((double)currentProgress*100.0/(double)totalProgress+0.5);
    }

}
