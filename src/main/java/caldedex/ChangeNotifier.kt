package caldedex

/**
 * Tells its listeners that the stored patient entities changed (after a sync that asked to
 * notify). Listeners are added and removed by the screens that show those entities.
 */
class ChangeNotifier {
    @JvmField val listeners = java.util.concurrent.CopyOnWriteArrayList<Runnable>()

    fun addListener(listener: Runnable) { listeners.add(listener) }

    fun removeListener(listener: Runnable) { listeners.remove(listener) }

    fun notifyChanged() { listeners.forEach { it.run() } }
}
