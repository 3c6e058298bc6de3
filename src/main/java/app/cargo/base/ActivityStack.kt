package app.cargo.base

import com.brarimex.cargo.core.CargoBaseActivity
import java.util.Stack

object ActivityStack {

    val activityStack = Stack<CargoBaseActivity<*>>()

    fun finishActivities (currentActivity: CargoBaseActivity<*>? = null) {
        // Activities already finishing, and currentActivity, are skipped; only currentActivity
        // stays on the stack.
        activityStack.filter { !it.isFinishing && it !== currentActivity }.onEach { it.finish() }
        activityStack.retainAll { it === currentActivity }
    }

    fun finishAll() {
        finishActivities()
    }

}
