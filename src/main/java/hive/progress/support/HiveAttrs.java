package hive.progress.support;

import com.lanrovia.lyricalstatus.R;

/**
 * HiveProgressView's attributes, in the order it reads them: 0 duration, 1 colour, 2 corner
 * radius, 3 max alpha, 4 multi-colour, 5 shrink.
 */
public class HiveAttrs {
    public static final int[] STYLEABLE = R.styleable.HiveProgressView;
    public static final int DURATION = R.styleable.HiveProgressView_hive_animDuration;
}
