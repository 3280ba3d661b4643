/*
 * A message-less, cause-less exception whose type alone identifies the failure.
 */
package co.torravel.nutrium.fitness.exceptions

class ActivityRecognitionNoGrantedException : Exception()
