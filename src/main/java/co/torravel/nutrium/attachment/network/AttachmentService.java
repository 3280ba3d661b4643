/*
 * Retrofit interface for downloading an attachment's full image or its thumbnail. Each call fills
 * the id into the path, accepts any image type, and hands the callback the raw Response rather
 * than a parsed body.
 */
package co.torravel.nutrium.attachment.network;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

/**
 * Service to call attachments download endpoint
 */
public interface AttachmentService {

  String PUBLIC_API_SHOW_ATTACHMENT = "/v2/attachments/{attachmentId}";
  /**
   * An id of 42 requests /v2/attachments/42/show_thumbnail.
   */
  String PUBLIC_API_SHOW_ATTACHMENT_THUMBNAIL = "/v2/attachments/{attachmentId}/show_thumbnail";

  @GET(PUBLIC_API_SHOW_ATTACHMENT)
  @Headers("Accept: image/*")
  void syncGetAttachment(@Path("attachmentId") long attachmentId,
      Callback<Response> attachmentCallback);

  @GET(PUBLIC_API_SHOW_ATTACHMENT_THUMBNAIL)
  @Headers("Accept: image/*")
  void syncGetAttachmentThumbnail(@Path("attachmentId") long attachmentId,
      Callback<Response> attachmentCallback);

}
