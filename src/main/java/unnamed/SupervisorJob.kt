package unnamed

import kotlinx.coroutines.Job

/**
 * 创建一个 [ScopeSupervisorJob], [parent] 为可选的父作业.
 */
@Suppress("FunctionName")
public fun SupervisorJob(parent: Job? = null): ToggleState = ScopeSupervisorJob(parent)
