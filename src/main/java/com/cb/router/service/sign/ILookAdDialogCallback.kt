package com.cb.router.service.sign

/** The callback of the watch-an-ad dialogs. */
interface ILookAdDialogCallback
