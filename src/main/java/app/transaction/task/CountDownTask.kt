package app.transaction.task

import kotlinx.coroutines.Job

/**
 * One running pay countdown of a bought-account row: its coroutine, and whether its ticks may
 * update the row (false while the row is off screen or not yet bound).
 */
data class CountDownTask(val job: Job, var isActive: Boolean = false)
