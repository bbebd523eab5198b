/*
 * Holds the card screen's state as LiveData and turns Refresh and LoadMore intents into paged
 * anchor requests. processIntent marks the state as loading and picks the page. requestCardAnchor
 * fetches that page on the IO dispatcher and writes the result back on the main thread, which
 * clears isLoading. _page tracks the next page to ask for, while the page field in the state
 * records the page of the latest request.
 */
package com.cb.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.ApiResult
import com.cb.http.model.UserModel
import com.cb.http.repository.CardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uiintent.CardIntent
import uistate.CardState

class CardPresenter : BaseNoUIPresenter() {
    private val repository = CardRepository();
    internal val _state = MutableLiveData<CardState>()
    private var _page = 1
    val state: LiveData<CardState> = _state

    /**
     * Seeding a default CardState keeps the !! reads in processIntent and requestCardAnchor from
     * failing.
     */
    init {
        _state.value = CardState()
    }

    private val userModel: UserModel by lazy {
        UserModel(lifecycle)
    }

    private fun requestCardAnchor(page:Int) {
        // Running in viewModelScope ties the request to this presenter's lifetime, so it is
        // cancelled when that scope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getCardAnchor(page)
            // LiveData.value may only be set on the main thread, hence the switch before writing
            // the result.
            withContext(Dispatchers.Main){
                if(response is ApiResult.Success) {
                    // items holds only this page's list, not earlier pages: after a LoadMore to
                    // page 2 succeeds, items is page 2's list and page is 2.
                    _state.value = _state.value!!.copy(success = true, items = response.data.list,isEmpty = response.data.list.isNullOrEmpty(), error = false, isLoading = false, page = page)
                } else if(response is ApiResult.Error){
                    // A failed later page is asked again at the next LoadMore.
                    if (page > 1) _page = page - 1
                    // The state keeps the failed page number: if page 3 fails, _page goes back to
                    // 2 but the state's page is 3.
                    _state.value = _state.value!!.copy(success = false, items = null, error = true, isLoading = false,page = page,isEmpty = true)
                }
            }
        }
    }

    fun processIntent(intent: CardIntent) {
        // An intent that arrives while a request runs is dropped, not queued, so a Refresh during
        // a LoadMore is lost.
        if (_state.value!!.isLoading) return
        when (intent) {
            is CardIntent.Refresh -> {
                // Refresh always restarts at page 1 and clears items before the request is sent.
                _page = 1
                _state.value = _state.value!!.copy(isLoading = true, page = _page, success = false, items = null, isEmpty = false, error = false)
                requestCardAnchor(_page)
            }

            is CardIntent.LoadMore -> {
                // _page moves forward before the result is known and moves back on error: after
                // page 2 fails, the next LoadMore asks for page 2 again.
                _page++
                _state.value = _state.value!!.copy(isLoading = true, page = _page, success = false, items = null, isEmpty = false, error = false)
                requestCardAnchor(_page)
            }
        }
    }

    override fun start() {

    }

    override fun onDetach() {

    }

}
