/*
 * Keeps a process-wide registry of IRouter instances in a companion map, keyed by fully qualified
 * class name, so every caller shares one set and a later registration of the same class replaces
 * the earlier one.
 */
package com.fenvetix.wtb.router

class RouterUtil {

    companion object {
        val routers = mutableMapOf<String, IRouter>()

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun <T : IRouter> add(cls: Class<T>) {
            // Reflection needs an accessible no-argument constructor; otherwise one of the
            // declared exceptions is thrown.
            val router = cls.newInstance()
            val key = cls.name
            routers[key] = router
        }

        fun clear() {
            routers.clear()
        }

        fun get(key: String) = routers[key]

        fun <T : IRouter> remove(cls: Class<T>) {
            routers.remove(cls.name)
        }

        fun add(router: IRouter) {
            val key = router.javaClass.name
            routers[key] = router
        }
    }
}
