package com.cb.router.service.store

/** Told when a store dialog ends; the dialogs joined so far take none. */
interface IStoreCallback
