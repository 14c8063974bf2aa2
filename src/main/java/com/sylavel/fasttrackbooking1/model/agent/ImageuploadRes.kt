package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** Answer to an agent document upload: the id of the stored document. */
data class ImageuploadRes(
    @SerializedName("status") val status: String? = null,
    @SerializedName("documentid") val documentid: String? = null
)
