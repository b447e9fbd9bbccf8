/*
 * Builds two int tables indexed by enum ordinal, filled once when the class initializes, so that a
 * switch over either enum can branch on table[ordinal].
 */
package app.nav;

import app.tournament.RewardStatus;
import app.tournament.RewardType;

// Ordinal lookup tables for switches over the tournament enums.
public abstract class EnumSwitchMap {

    public static final int[] $SwitchMap$app$tournament$RewardType;
    public static final int[] $SwitchMap$app$tournament$RewardStatus;

    static {
        // The array is sized from values().length and written at indices 0 through 6, so
        // RewardType needs at least seven constants. Otherwise initialization stops with
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch.
        int[] typeMap = new int[RewardType.values().length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        // Case numbers here do not follow ordinal order. Ordinals 0, 1, 4, 5, 2, 3, 6, 7, 8
        // receive 1 through 9, so for example ordinal 4 maps to 3 and ordinal 2 maps to 5. At
        // least nine RewardStatus constants are needed.
        int[] statusMap = new int[RewardStatus.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[2] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[3] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        // Any ordinal without an entry keeps 0, which matches no case number.
        $SwitchMap$app$tournament$RewardType = typeMap;
        $SwitchMap$app$tournament$RewardStatus = statusMap;
    }
}
