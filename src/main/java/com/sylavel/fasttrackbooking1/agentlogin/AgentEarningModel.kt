package com.sylavel.fasttrackbooking1.agentlogin

/**
 * One page of the agent earnings pager: a title, an amount text and a drawable resource.
 */
class AgentEarningModel(val title: String, val amount: String, val image: Int)
