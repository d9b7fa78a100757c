/*
 * Wires the room's annotated modules into the live and replay engines by reflection.
 * injectRoomModules finds the holder object. Each inject pass then looks up its engine and the
 * cornerstone presenter, walks the holder's class chain and registers every RoomModule field's
 * value as engine callback, control claimer and user data handler, according to the interfaces it
 * implements. runCatching swallows any exception inside a pass and ends that pass early.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.module.large.cornerstone.LargeCornerStonePresenter
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.room.annotation.ReplayEngine
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.room.annotation.RoomModuleHolder

object RoomModuleInjector {
    fun injectLiveCallbacks(activity: FragmentActivity, holderInstance: Any) {
        runCatching {
            // If no live engine of the expected type is found, the function returns at once;
            // runCatching is inline, so this return leaves injectLiveCallbacks.
            val liveEngine = findAnnotatedInstance(activity, holderInstance, LiveEngine::class.java) as? LiveEngineManager ?: return
            // This may be null, and it is passed to setControllerBuilder even then.
            val controllerBuilder = findAnnotatedInstance(activity, holderInstance, LiveController::class.java) as? LiveControllerBuilder
            liveEngine.setControllerBuilder(controllerBuilder)
            val cornerStone = findAnnotatedInstance(activity, holderInstance, CornerStone::class.java) as? LargeCornerStonePresenter
            // Starts at the runtime class and climbs to Object, so fields declared in superclasses
            // are visited too.
            var clazz: Class<*>? = holderInstance.javaClass
            while (clazz != null) {
                val fields = clazz.declaredFields
                // A class with no declared fields is skipped and the walk moves on to its
                // superclass.
                if (ArrayUtils.isEmpty(fields)) {
                    clazz = clazz.superclass
                    continue
                }
                for (field in fields) {
                    // One value can implement several of the interfaces below and is then
                    // registered once for each.
                    if (field.isAnnotationPresent(RoomModule::class.java)) {
                        val fieldValue = readFieldValue(activity, holderInstance, field)
                        if (fieldValue is LiveEngineCallbackProvider) {
                            fieldValue.getLiveEngineCallback()?.let(liveEngine::addCallback)
                        }
                        if (fieldValue is LiveEngineCtrlListener) {
                            liveEngine.addLiveEngineCtrlClaimer(fieldValue)
                        }
                        registerUserDataModule(cornerStone, fieldValue)
                    }
                }
                clazz = clazz.superclass
            }
        }
    }

    fun injectReplayCallbacks(activity: FragmentActivity, holderInstance: Any) {
        runCatching {
            // Same walk as the live pass; a missing or mistyped replay engine ends this pass
            // before any module is touched.
            val replayEngine = findAnnotatedInstance(activity, holderInstance, ReplayEngine::class.java) as? ReplayEngineManager ?: return
            val cornerStone = findAnnotatedInstance(activity, holderInstance, CornerStone::class.java) as? LargeCornerStonePresenter
            var clazz: Class<*>? = holderInstance.javaClass
            while (clazz != null) {
                val fields = clazz.declaredFields
                if (ArrayUtils.isEmpty(fields)) {
                    clazz = clazz.superclass
                    continue
                }
                for (field in fields) {
                    if (field.isAnnotationPresent(RoomModule::class.java)) {
                        val fieldValue = readFieldValue(activity, holderInstance, field)
                        if (fieldValue is ReplayCallbackProvider) {
                            fieldValue.getReplayControllerListener()?.let(replayEngine::addCallback)
                        }
                        if (fieldValue is ReplayEngineCtrlListener) {
                            replayEngine.addReplayEngineCtrlClaimer(fieldValue)
                        }
                        registerUserDataModule(cornerStone, fieldValue)
                    }
                }
                clazz = clazz.superclass
            }
        }
    }

    /** The room's user data reaches its modules through the cornerstone presenter (LargeCornerStonePresenter.register). */
    private fun registerUserDataModule(cornerStone: LargeCornerStonePresenter?, module: Any?) {
        if (cornerStone == null) return
        // A UserDataHandler is registered directly and takes precedence. A UserDataListener is
        // wrapped in an adapter that forwards onUserData. Values that are neither, and any call
        // with a null cornerStone, register nothing.
        if (module is UserDataHandler) {
            cornerStone.register(module)
        } else if (module is UserDataListener) {
            cornerStone.register(object : UserDataHandler {
                override fun onUserData(data: IUserData?) = module.onUserData(data)
            })
        }
    }

    fun injectRoomModules(roomActivity: FragmentActivity) {
        bindRoomActivity(roomActivity)
        // bindRoomActivity has already run at this point; if there is no RoomModuleHolder
        // instance, nothing is injected.
        val holderInstance = findAnnotatedInstance(roomActivity, roomActivity, RoomModuleHolder::class.java) ?: return
        // Live runs before replay, and each pass catches its own failures, so a failure in one
        // does not stop the other.
        injectLiveCallbacks(roomActivity, holderInstance)
        injectReplayCallbacks(roomActivity, holderInstance)
    }
}
