package paycallback

typealias PayCallback = app.pay.PayCallback
