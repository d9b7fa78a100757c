package unnamed

/**
 * [ItemSource] 的衍生类
 */
interface ItemSource2 : ItemSource {

}
