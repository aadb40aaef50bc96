package tv.caldelio.threeready.data.aone.myLibrary

import android.content.Context

import config.ModuleState

import io.reactivex.rxjava3.core.Observable

import mylibrary.PageProvider

import tv.caldelio.threeready.data.home.observable.MyLibraryObservable

class MyLibraryPageProvider(private val context: Context) : PageProvider {
    override fun getMyLibraryPage(): Observable<List<ModuleState>> {
        // Each call wraps a new MyLibraryObservable, so separate calls share no source
        // state.
        return Observable.create(MyLibraryObservable(context))
    }
}
