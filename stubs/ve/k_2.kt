// Stands in for an obfuscated EventBus name (not served): k_2 is org.greenrobot.eventbus.Subscribe.
package ve

typealias k_2 = org.greenrobot.eventbus.Subscribe
