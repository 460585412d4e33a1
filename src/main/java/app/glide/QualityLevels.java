/*
 * Maps a level from 1 to 5 to fixed threshold and quality numbers, and back again.
 * toQualityLevel(getJpegQuality(n)) and getLevelForThreshold(getQualityThreshold(n)) both return n
 * for each n from 1 to 5.
 */
package app.glide;

public class QualityLevels {

    /**
     * Returns a new array on each call, so callers may change it; entry n-1 matches
     * getQualityThreshold(n).
     */
    public static float[] getQualityThresholds() {
        return new float[]{59f, 80.5f, 90f, 96f, 100f};
    }

    // Levels are clamped to the range 1..5.
    public static float getQualityThreshold(int level) {
        level = Math.max(Math.min(level, 5), 1);
        switch (level) {
            case 1:
                return 59f;
            case 2:
                return 80.5f;
            case 3:
                return 90f;
            case 4:
                return 96f;
            default:
                return 100F;
        }
    }

    /**
     * Apart from level 1, each value is the previous level's threshold plus 1: level 3 gives 80.5
     * + 1 = 81.5.
     */
    public static float getQualityMultiplier(int level) {
        level = Math.max(Math.min(level, 5), 1);
        switch (level) {
            case 2:
                return 60f;
            case 3:
                return 81.5f;
            case 4:
                return 91f;
            case 5:
                return 97f;
            default:
                return 1F;
        }
    }

    public static int getJpegQuality(int level) {
        level = Math.max(Math.min(level, 5), 1);
        switch (level) {
            case 2:
                return 85;
            case 3:
                return 94;
            case 4:
                return 98;
            case 5:
                return 100;
            default:
                return 70;
        }
    }

    /**
     * The floors for levels 2 to 5 are the cutoffs toQualityLevel uses; 85 from getJpegQuality(2)
     * lies between floor 71 and the next floor, 86.
     */
    public static int getJpegQualityFloor(int level) {
        level = Math.max(Math.min(level, 5), 1);
        switch (level) {
            case 2:
                return 71;
            case 3:
                return 86;
            case 4:
                return 95;
            case 5:
                return 99;
            default:
                return 0;
        }
    }

    public static int toQualityLevel(int updatedQuality) {
        if (updatedQuality >= 99) {
            return 5;
        } else if (updatedQuality >= 95) {
            return 4;
        } else if (updatedQuality >= 86) {
            return 3;
        } else if (updatedQuality >= 71) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * The comparisons are strict, so a threshold equal to a level's value stays at the level below
     * the next one: 90 gives 3, and 90.1 gives 4.
     */
    public static int getLevelForThreshold(float threshold) {
        if (threshold > 96f) {
            return 5;
        } else if (threshold > 90f) {
            return 4;
        } else if (threshold > 80.5f) {
            return 3;
        } else if (threshold > 59f) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Negative values render as a dash; zero prints as 0.
     */
    public static String formatOrDash(int value) {
        return value >= 0 ? String.valueOf(value) : "-";
    }
}
