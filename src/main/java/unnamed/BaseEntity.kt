package unnamed

/**
 * 业务实体基类.
 */
abstract class BaseEntity : CheckableItem()
