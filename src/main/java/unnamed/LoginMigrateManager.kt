/*
 * Runs registered login and logout migration steps in ascending priority order, logging every
 * forwarded call. Adapters live in one shared sorted set, seeded with DefaultLoginMigrate. Each
 * login or logout makes three full passes: every before hook, then every do step, then every after
 * hook; logout then notifies LoginConfig.
 */
package unnamed

import java.util.TreeSet

/**
 * 登陆登出迁移管理
 */
object LoginMigrateManager {
    private const val TAG = "LoginMigrateManager"

    /**
     * Adapts a LoginMigrateAdapter to LoginMigratable, fixing its priority and logging each call
     * it forwards.
     */
    private class PriorityLoginMigrate(
        private val wrapper: LoginMigrateAdapter,
        private val basePriority: Float
    ) : LoginMigratable {
        /**
         * The set's comparator uses this full class name to recognise the same adapter registered
         * again at equal priority.
         */
        override val name: String
            get() = wrapper.javaClass.name

        /**
         * The comparator calls this on every comparison, so this log line repeats during each
         * insertion.
         */
        override fun priority(): Float {
            AppLog.log(TAG, "${wrapper.javaClass.simpleName}: priority: $basePriority")
            return basePriority
        }

        override fun beforeLogin(phoneNum: String) {
            AppLog.log(TAG, "${wrapper.javaClass.simpleName}: beforeLoginMigrate")
            wrapper.beforeLogin(phoneNum)
        }

        override fun afterLogin(phoneNum: String) {
            AppLog.log(TAG, "${wrapper.javaClass.simpleName}: afterLoginMigrate")
            wrapper.onLogin(phoneNum)
        }

        override fun beforeLogout() {
            AppLog.log(TAG, "${wrapper.javaClass.simpleName}: beforeLogoutMigrate")
            wrapper.beforeLogout()
        }

        /**
         * Forwards only when the adapter also implements DoLoginMigrate; for other adapters the
         * step does nothing.
         */
        override fun doLogin(phoneNum: String) {
            if (wrapper is DoLoginMigrate) {
                AppLog.log(TAG, "${wrapper.javaClass.simpleName}: doLoginMigrate")
                wrapper.doLogin(phoneNum)
            }
        }

        override fun doLogout() {
            if (wrapper is DoLoginMigrate) {
                AppLog.log(TAG, "${wrapper.javaClass.simpleName}: doLogoutMigrate")
                wrapper.doLogout()
            }
        }

        override fun afterLogout() {
            AppLog.log(TAG, "${wrapper.javaClass.simpleName}: afterLogoutMigrate")
            wrapper.onLogout()
        }
    }

    /**
     * Counts DoLoginMigrate registrations; at most one is allowed.
     */
    private var doLoginMigrateCount = 0

    /**
     * Sorts by priority ascending, so -1 runs before 0 and 0 before 2. Equal priority with the
     * same name compares as 0, and TreeSet.add treats the new entry as already present; equal
     * priority with different names returns -1, so both are kept.
     */
    private val migrators = TreeSet<LoginMigratable> { wr1, wr2 ->
        return@TreeSet when {
            wr1.priority() > wr2.priority() -> {
                1
            }
            wr1.priority() < wr2.priority() -> {
                -1
            }
            wr1.name == wr2.name -> {
                0
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Runs on first access to the object, so DefaultLoginMigrate at priority 0 is registered
     * before any other adapter.
     */
    init {
        register(DefaultLoginMigrate)
    }

    /**
     * 注册登陆登出迁移
     * @see iLoginMigrateWrapper : 登陆登出迁移
     */
    fun register(iLoginMigrateWrapper: LoginMigrateAdapter): LoginMigrateManager {
        return registerWithPriority(iLoginMigrateWrapper, 0F)
    }

    /**
     * 注册登陆登出迁移并设定优先级
     * @see iLoginMigrateWrapper : 登陆登出迁移
     * @see priority : 设置迁移优先级，值越小，优先级越高
     */
    fun registerWithPriority(iLoginMigrateWrapper: LoginMigrateAdapter, priority: Float):
            LoginMigrateManager {
        // A second DoLoginMigrate adapter throws here, before it reaches the set.
        if (iLoginMigrateWrapper is DoLoginMigrate) {
            if (doLoginMigrateCount > 0) {
                throw RuntimeException("register IDoLoginMigrate twice error")
            }
            doLoginMigrateCount++
        }
        val priorityMigrate = PriorityLoginMigrate(iLoginMigrateWrapper, priority)
        migrators.add(priorityMigrate)
        return this
    }

    /**
     * 登陆
     */
    fun migrateLogin(phoneNum: String) {
        // All before hooks finish before any doLogin starts; the later passes iterate over a copy
        // of the set.
        for (wr in migrators) {
            wr.beforeLogin(phoneNum)
        }
        for (wr in migrators.toList()) {
            wr.doLogin(phoneNum)
        }
        for (wr in migrators.toList()) {
            wr.afterLogin(phoneNum)
        }
    }



    /**
     * 退出登陆
     */
    fun migrateLogout() {
        for (wr in migrators) {
            wr.beforeLogout()
        }
        for (wr in migrators.toList()) {
            wr.doLogout()
        }
        for (wr in migrators.toList()) {
            wr.afterLogout()
        }
        // Runs only after every migrator's afterLogout has returned.
        LoginConfig.onLogout()
    }
}
