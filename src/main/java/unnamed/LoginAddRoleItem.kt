package unnamed

/**
 * The "add" row of a role or child list; it carries no data, [LoginAddRoleDelegate] shows it from
 * its layout alone.
 */
class LoginAddRoleItem : CheckableItem()
