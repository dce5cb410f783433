// Stand-in for the PollFish survey SDK (not served by Maven Central): where the survey panel sits.
package com.pollfish.constants;

import android.view.Gravity;

public enum Position {
    MIDDLE_RIGHT(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

    public final int gravity;

    Position(int gravity) {
        this.gravity = gravity;
    }
}
