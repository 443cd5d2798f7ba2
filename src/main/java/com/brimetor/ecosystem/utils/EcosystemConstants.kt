/*
 * String keys for subscriptions, events, screens, lock kinds and placement names used across the
 * ecosystem code.
 */
package com.brimetor.ecosystem.utils

const val THREE_MONTH_TRIAL_SUB = "3months"
const val WEEK_SUB = "1week"
const val MONTH_TRIAL_SUB = "1monthso"
const val KEY_SUBSCRIPTION = "subs"
const val EVENT_PREMIUM = "premium"
const val  EVENT_ADS_CROSS = "ads.cross"
const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_CONTEST ="CONTEST"
const val SETTINGS_SCREEN ="settings"
const val BOARD_SCREEN ="board"
const val TASKS_SCREEN ="tasks"
const val MEMBERS_SCREEN ="members"
const val NEW_COLUMN_SCREEN ="new_column"
const val NEW_TASK_SCREEN ="new_task"
const val ARCHIVE_SCREEN ="archive"
const val LOCK_TASK = "lock_task"
const val LOCK_COLUMN = "lock_column"
const val LOCK_BOARD = "lock_board"
/**
 * PREMIUM_PLACE shares the value "premium" with EVENT_PREMIUM, and LOCK_BOARD_PLACE shares "board"
 * with BOARD_SCREEN, so the value alone does not tell which kind of key it is.
 */
const val PREMIUM_PLACE = "premium"
const val LOCK_BOARD_PLACE = "board"
const val LOCK_COLUMN_PLACE = "column"
const val LOCK_CARD_PLACE = "card"
