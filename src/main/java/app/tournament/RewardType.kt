package app.tournament

/** What a reward pool asks for (RewardPool.kind and period), as the reward rows switch over it (EnumSwitchMap). */
enum class RewardType { THRESHOLD, TOP, DAILY_THRESHOLD, DAILY_TOP, WEEKLY_THRESHOLD, WEEKLY_TOP, CAMPAIGN }
