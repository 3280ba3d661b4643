/*
 * Gives create, update and delete entries one shared type for a single list.
 */
package co.torravel.nutrium.physicalactivitylog.network

sealed class SyncSinglePhysicalActivityLogRequest
