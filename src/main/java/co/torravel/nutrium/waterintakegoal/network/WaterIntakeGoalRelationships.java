/*
 * Empty subclass of BaseRelationships that gives a goal resource its own relationships type.
 */
package co.torravel.nutrium.waterintakegoal.network;

import co.torravel.nutrium.util.restclient.response.BaseRelationships;

public class WaterIntakeGoalRelationships extends BaseRelationships {
}
