package caldedex

import io.reactivex.rxjava3.functions.Action

/** Actions run on a [ChangeNotifier] ([owner]); kind 0 notifies its listeners. */
class NotifierActions(@JvmField val owner: Any, @JvmField val kind: Int) : Action {

    override fun run() {
        (owner as ChangeNotifier).notifyChanged()
    }
}
