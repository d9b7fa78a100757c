package unnamed

/** The view side of the large room's cornerstone presenter (LargeCornerStonePresenter). */
interface LargeCornerStoneView : BaseView
