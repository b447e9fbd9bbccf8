// Type name of SuspendTask case 5's host (see app/settings/EventHub.kt), on which nothing is called.
package host

interface EventHost
