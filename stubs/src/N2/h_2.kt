// Type name of coil's disk-cache snapshot (coil is not served), on which the files call nothing.
package N2

/**
 * Declares no members, whereas coil's snapshot offers data, metadata and close.
 */
interface h_2
