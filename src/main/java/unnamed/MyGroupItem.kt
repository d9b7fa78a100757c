package unnamed

/** The "我的班群" (my class groups) row of the picker's list page. */
class MyGroupItem : CheckableItem()
