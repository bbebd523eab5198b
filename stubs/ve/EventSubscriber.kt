// Stands in for an obfuscated EventBus name (not served): EventSubscriber is org.greenrobot.eventbus.Subscribe.
package ve

typealias EventSubscriber = org.greenrobot.eventbus.Subscribe
