package app.tournament

/** Where the player stands against a reward pool, as the reward rows switch over it (EnumSwitchMap). */
enum class RewardStatus { SIGN_IN, NOT_STARTED, ELIGIBLE, NOT_ELIGIBLE, CLAIMING, PENDING, FULFILLED, SOLD_OUT, DAILY_CAP }
