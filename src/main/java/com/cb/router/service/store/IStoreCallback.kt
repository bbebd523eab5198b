package com.cb.router.service.store

/** The callback of the store dialogs. */
interface IStoreCallback
