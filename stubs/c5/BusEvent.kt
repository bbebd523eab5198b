// Stands in for an obfuscated name (not served): c5.BusEvent is the app's event.BusEvent.
package c5

typealias BusEvent = event.BusEvent
