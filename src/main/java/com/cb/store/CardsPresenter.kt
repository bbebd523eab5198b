package com.cb.store

import androidx.lifecycle.ViewModel

/** The chat-card popups' presenter; they read nothing from it yet. */
class CardsPresenter : ViewModel()
