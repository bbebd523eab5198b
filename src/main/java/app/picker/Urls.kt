/*
 * Builds the app's web addresses from AppConfig and the signed-in account's token. Three builders
 * join the app id, app key and current token into a query string, reading them fresh on every
 * call, so a changed token shows up in the next URL built. Two lookups map AppConfig.appId to a
 * privacy-policy page and a terms page through matching when tables, each with a fallback page for
 * ids it does not list.
 */
package app.picker

import account.AccountManager
import config.AppConfig

/**
 * Appends the auth query to a bare url: for url "/a", appId 3 and key "k", the result is
 * "/a?app_id=3&app_key=k&token=" followed by the current token. The query is always opened with
 * '?', so the url passed in must not already carry a query of its own.
 */
fun appendAuthParams(url: String): String =
    url +
        "?app_id=" + AppConfig.appId +
        "&app_key=" + AppConfig.appKey +
        "&token=" + AccountManager.getInstance().getToken()

/**
 * Gives the same result as appendAuthParams(AppConfig.apiBaseUrl + "/v1/payment/orders"), written
 * out inline with the same parameter order of app_id, app_key and token.
 */
fun paymentOrdersUrl(): String =
    AppConfig.apiBaseUrl + "/v1/payment/orders?app_id=" + AppConfig.appId +
        "&app_key=" + AppConfig.appKey +
        "&token=" + AccountManager.getInstance().getToken()

/**
 * Builds the H5 payment page on h5BaseUrl rather than apiBaseUrl. The auth query comes first, then
 * the four arguments in a fixed order under other names: productId goes under id and source under
 * page_location. For example, payment "p", productId "9", source "s" and root "r" end the url with
 * &payment=p&id=9&page_location=s&root=r.
 */
fun transactionUrl(payment: String, productId: String, source: String, root: String): String =
    AppConfig.h5BaseUrl + "/h5/payment/transaction?app_id=" + AppConfig.appId +
        "&app_key=" + AppConfig.appKey +
        "&token=" + AccountManager.getInstance().getToken() +
        "&payment=" + payment +
        "&id=" + productId +
        "&page_location=" + source +
        "&root=" + root

/**
 * Picks the privacy-policy page for the running app by AppConfig.appId alone; no other setting
 * changes the result.
 */
fun privacyPolicyUrl(): String {
    // Ids that are not listed, such as 999, fall to the else branch and get the shared default
    // page. The listed ids are the same set as in termsUrl, so an id added to only one table gets
    // a listed page there and the default page in the other.
    return when (AppConfig.appId) {
        38 -> "http://policy.app-i.example/h5/proprivacy.html"
        39 -> "http://policy.app-i.example/h5/liteprivacy.html"
        73 -> "http://policy.app-u.example/liteprivacy.html"
        12 -> "https://policy.app-h.example/web/privacy.html"
        76 -> "http://policy.app-l.example/proprivacy.html"
        86 -> "http://policy.app-m.example/proprivacy.html"
        105 -> "https://policy.app-o.example/lite/privacy.html"
        109 -> "https://policy.app-q.example/pro/privacy.html"
        51 -> "http://policy.app-p.example/privacy.html"
        52 -> "http://policy.app-p.example/proprivacy.html"
        53 -> "http://policy.app-p.example/liteprivacy.html"
        107 -> "http://policy.app-o.example/pro/proprivacy.html"
        115 -> "https://policy.app-o.example/pro/liteprivacy.html"
        111 -> "http://policy.app-n.example/pro/proprivacy.html"
        108 -> "http://policy.app-p.example/pro/proprivacy.html"
        54 -> "http://policy.app-r.example/privacy.html"
        55 -> "http://policy.app-r.example/proprivacy.html"
        56 -> "http://policy.app-r.example/liteprivacy.html"
        57 -> "http://policy.app-n.example/privacy.html"
        71 -> "http://policy.app-u.example/privacy.html"
        72 -> "http://policy.app-u.example/proprivacy.html"
        // Ids 4 and 5 share one branch and so return the same page; this is the only branch here
        // that lists two ids, and termsUrl pairs them the same way.
        4, 5 -> "http://policy.app-a.example/docs/privacy.html"
        1 -> "http://policy.app-g.example/privacy_policy"
        7 -> "https://policy.app-v.example/pages/privacy.html"
        10 -> "http://policy.app-g.example/privacypro_policy"
        24 -> "http://policy.app-b.example/privacypro.html"
        21 -> "http://policy.app-b.example/privacy.html"
        28 -> "http://policy.app-c.example/privacyLite.html"
        25 -> "http://policy.app-c.example/privacypro.html"
        22 -> "http://policy.app-c.example/privacy.html"
        29 -> "http://policy.app-b.example/privacylite.html"
        31 -> "http://policy.app-d.example/h5/privacy.html"
        34 -> "http://policy.app-f.example/h5/privacy.html"
        35 -> "http://policy.app-f.example/h5/privacypro.html"
        32 -> "http://policy.app-e.example/privacy.html"
        43 -> "http://policy.app-e.example/proprivacy.html"
        44 -> "http://policy.app-e.example/liteprivacy.html"
        40 -> "http://policy.app-j.example/privacy.html"
        41 -> "http://policy.app-j.example/pro/privacy.html"
        42 -> "http://policy.app-j.example/lite/privacy.html"
        45 -> "http://policy.app-k.example/privacy.html"
        46 -> "http://policy.app-k.example/proprivacy.html"
        47 -> "http://policy.app-k.example/liteprivacy.html"
        48 -> "http://policy.app-a.example/privacy.html"
        49 -> "http://policy.app-a.example/liteprivacy.html"
        61 -> "http://policy.app-s.example/liteprivacy.html"
        62 -> "http://policy.app-t.example/privacy.html"
        63 -> "http://policy.app-t.example/proprivacy.html"
        64 -> "http://policy.app-t.example/liteprivacy.html"
        117 -> "http://policy.app-n.example/lite/proprivacy.html"
        90 -> "http://policy.app-n.example/pro/privacy.html"
        95 -> "http://policy.app-n.example/liteprivacy.html"
        112 -> "http://policy.app-n.example/pro/liteprivacy.html"
        else -> "https://policy.app-b.example/privacy.html"
    }
}

/**
 * Terms-page counterpart of privacyPolicyUrl, keyed by the same appId and listing the same ids.
 */
fun termsUrl(): String {
    // The order of branches does not matter, since each id appears only once; anything unlisted,
    // including 0 or a negative id, returns the default terms page.
    return when (AppConfig.appId) {
        38 -> "http://policy.app-i.example/proterms.html"
        39 -> "http://policy.app-i.example/liteterms.html"
        73 -> "http://policy.app-u.example/liteterms.html"
        12 -> "https://policy.app-h.example/web/terms.html"
        76 -> "http://policy.app-l.example/proterms.html"
        86 -> "http://policy.app-m.example/proterms.html"
        105 -> "https://policy.app-o.example/lite/terms.html"
        109 -> "https://policy.app-q.example/pro/terms.html"
        51 -> "http://policy.app-p.example/terms.html"
        52 -> "http://policy.app-p.example/proterms.html"
        53 -> "http://policy.app-p.example/liteterms.html"
        107 -> "http://policy.app-o.example/pro/proterms.html"
        115 -> "https://policy.app-o.example/pro/liteterms.html"
        111 -> "http://policy.app-n.example/pro/proterms.html"
        108 -> "http://policy.app-p.example/pro/proterms.html"
        54 -> "http://policy.app-r.example/terms.html"
        55 -> "http://policy.app-r.example/proterms.html"
        56 -> "http://policy.app-r.example/liteterms.html"
        57 -> "http://policy.app-n.example/terms.html"
        71 -> "http://policy.app-u.example/terms.html"
        72 -> "http://policy.app-u.example/proterms.html"
        4, 5 -> "http://policy.app-a.example/docs/terms.html"
        1 -> "http://policy.app-g.example/terms.html"
        7 -> "https://policy.app-v.example/pages/terms.html"
        10 -> "http://policy.app-g.example/termspro.html"
        24 -> "http://policy.app-b.example/termspro.html"
        21 -> "http://policy.app-b.example/terms.html"
        28 -> "http://policy.app-c.example/termslite.html"
        25 -> "http://policy.app-c.example/termspro.html"
        22 -> "http://policy.app-c.example/terms.html"
        29 -> "http://policy.app-b.example/termslite.html"
        31 -> "http://policy.app-d.example/terms.html"
        // Ids 34 and 35 point at pages with no .html ending, unlike their entries in
        // privacyPolicyUrl.
        34 -> "http://policy.app-f.example/h5/User_terms"
        35 -> "http://policy.app-f.example/h5/User_termspro"
        32 -> "http://policy.app-e.example/terms.html"
        43 -> "http://policy.app-e.example/proterms.html"
        44 -> "http://policy.app-e.example/liteterms.html"
        40 -> "http://policy.app-j.example/terms.html"
        41 -> "http://policy.app-j.example/pro/terms.html"
        42 -> "http://policy.app-j.example/lite/terms.html"
        45 -> "http://policy.app-k.example/terms.html"
        46 -> "http://policy.app-k.example/proterms.html"
        47 -> "http://policy.app-k.example/liteterms.html"
        48 -> "http://policy.app-a.example/terms.html"
        49 -> "http://policy.app-a.example/liteterms.html"
        61 -> "http://policy.app-s.example/liteterms.html"
        62 -> "http://policy.app-t.example/terms.html"
        63 -> "http://policy.app-t.example/proterms.html"
        64 -> "http://policy.app-t.example/liteterms.html"
        117 -> "http://policy.app-n.example/lite/proterms.html"
        90 -> "http://policy.app-n.example/pro/terms.html"
        95 -> "http://policy.app-n.example/liteterms.html"
        112 -> "http://policy.app-n.example/pro/liteterms.html"
        else -> "http://policy.app-b.example/terms.html"
    }
}
