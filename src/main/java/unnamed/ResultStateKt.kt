package unnamed

// 有结果且结果不是 EmptyResult
val ResultHolder.hasResultValue: Boolean
    get() = result != null && result !is EmptyResult
