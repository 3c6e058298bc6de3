package app.cargo.base

import com.brarimex.cargo.core.CargoBaseActivity
import java.util.Stack

object ActivityStack {

    val activityStack = Stack<CargoBaseActivity<*>>()

    fun finishActivities (currentActivity: CargoBaseActivity<*>? = null) {
        // Activities already finishing are skipped, but every entry is removed from the stack.
        activityStack.filter { !it.isFinishing }.onEach { it.finish() }
        activityStack.clear()
    }

    fun finishAll() {
        finishActivities()
    }

}
