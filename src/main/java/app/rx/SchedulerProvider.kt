/*
 * Gives the io and Android main-thread schedulers from one place, so callers can receive them
 * instead of calling the RxJava statics.
 */
package app.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {

    fun io(): Scheduler = Schedulers.io()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
