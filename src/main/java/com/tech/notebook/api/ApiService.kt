/*
 * Declares the app's HTTP API for Retrofit: accounts, VIP, notebooks, notes, stickers, the shop,
 * likes and templates. Every method is a suspend call. Most of them return the server's BaseResp
 * envelope around the payload. Methods marked FormUrlEncoded send their @Field values as a form
 * body, and @Path and @Query values fill the URL. ApiClient creates the implementation, and
 * AssetsManager and BaseViewModel call it.
 */
package com.tech.notebook.api

import com.tech.notebook.model.Book
import com.tech.notebook.model.BooksCoverList
import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.MyTemplateData
import com.tech.notebook.model.Note
import com.tech.notebook.model.OSSAuthInfo
import com.tech.notebook.model.RemoteConfig
import com.tech.notebook.model.ShopLikeList
import com.tech.notebook.model.ShopStickerCategory
import com.tech.notebook.model.ShopStickerCategoryList
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import com.tech.notebook.model.UserLogin
import com.tech.notebook.model.UserMessage
import com.tech.notebook.model.VersionData
import com.tech.notebook.model.VipPriceBean
import com.tech.notebook.model.WxPayOrderResponse
import com.tech.notebook.util.ProcessedData
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths are relative to Constants.BASE_URL.
 */
interface ApiService {

    /*----------------- 账号 --------------------*/
    @FormUrlEncoded
    @POST("auth/wechat")
    suspend fun wxLogin(@Field("authorization_code") authorization_code: String): BaseResp<UserLogin>

    /**
     * Profile of the signed-in user, read from the same user/me path that deleteAccount sends
     * DELETE to.
     */
    @GET("user/me")
    suspend fun getMyMsg(): BaseResp<UserMessage>

    /**
     * DELETE on the current user's own resource; the payload is typed Any? because no data is read
     * from it.
     */
    @DELETE("user/me")
    suspend fun deleteAccount(): BaseResp<Any?>

    @GET("app/version")
    suspend fun checkVersion(): BaseResp<VersionData>

    /**
     * The new password goes in the form field "pwd", and the reply carries the updated user.
     */
    @FormUrlEncoded
    @POST("user/me/pwd")
    suspend fun setPwd(@Field("pwd") pw: String): BaseResp<UserMessage>

    /**
     * Sets the account email through the form field "email".
     */
    @FormUrlEncoded
    @POST("user/me/email")
    suspend fun setEmail(@Field("email") email: String): BaseResp<UserMessage>

    /**
     * POST with no body; which account is reset comes only from the request itself.
     */
    @POST("user/me/pwd/reset")
    suspend fun resetPwd(): BaseResp<UserMessage>

    /**
     * The text is sent as the form field "content".
     */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedback(@Field("content") content: String): BaseResp<Any?>

    /*----------------- 会员 --------------------*/
    @GET("vip/prices")
    suspend fun onGetVIPMoney(): BaseResp<ArrayList<VipPriceBean>>

    /**
     * The reply is parsed straight into WxPayOrderResponse, not into a BaseResp envelope, so that
     * type has to match the raw JSON body.
     */
    @FormUrlEncoded
    @POST("vip/orders")
    suspend fun onBuyMember(@Field("price_id") payId: String): WxPayOrderResponse

    /*----------------- 完整地址 --------------------*/
    @GET
    suspend fun getConfig(@Url url: String): RemoteConfig

    @GET
    suspend fun getOssConfig(@Url url: String): BaseResp<OSSAuthInfo>

    /**
     * Full-address fetch whose envelope holds ProcessedData.
     */
    @GET
    suspend fun getProcessedJson(@Url url: String): BaseResp<ProcessedData>

    /*----------------- 手帐本 --------------------*/
    @GET("books/covers")
    suspend fun getBookCoverList(): BaseResp<ArrayList<BooksCoverList>>

    /**
     * All of the user's notebooks in one list, with no paging.
     */
    @GET("books")
    suspend fun getBooksList(): BaseResp<ArrayList<Book>>

    /**
     * Creates a notebook despite the name. The isPrice argument is sent as the form field
     * "private".
     */
    @FormUrlEncoded
    @POST("books")
    suspend fun getCreateBooks(
        @Field("title") title: String,
        @Field("private") isPrice: Boolean,
        @Field("cover_url") coverUrl: String
    ): BaseResp<Book>

    /**
     * Same fields as getCreateBooks, sent with PUT to the notebook whose id fills {bid}.
     */
    @FormUrlEncoded
    @PUT("books/{bid}")
    suspend fun getEditBooks(
        @Path("bid") bid: Int,
        @Field("title") title: String,
        @Field("private") isPrice: Boolean,
        @Field("cover_url") coverUrl: String
    ): BaseResp<Book>

    /**
     * Deletes the notebook {bid}; the envelope is typed as a Book.
     */
    @DELETE("books/{bid}")
    suspend fun getDeleteBooks(@Path("bid") bid: Int): BaseResp<Book>

    /*----------------- 手帐 --------------------*/
    @GET("books/{bid}/notes")
    suspend fun getBooksBotesList(
        @Path("bid") bid: Int,
        @Query("page") page: Int,
        @Query("per") pageSize: Int
    ): BaseResp<ArrayList<Note>>

    /**
     * One note by id, returned in the same CreateBooksOrNotes shape that create and edit return.
     */
    @GET("notes/{id}")
    suspend fun getBooksNotes(@Path("id") noteid: Int): BaseResp<CreateBooksOrNotes>

    /**
     * Deletes a note by id.
     */
    @DELETE("notes/{id}")
    suspend fun getDeleteHandAccount(@Path("id") noteid: Int): BaseResp<CreateBooksOrNotes>

    @FormUrlEncoded
    @POST("notes")
    suspend fun createBooksOrNotes(
        @Field("book_id") bid: Int,
        @Field("title") title: String?,
        @Field("date") date: String?,
        @Field("weather_icon") weatherIcon: String?,
        @Field("body") body: String?
    ): BaseResp<CreateBooksOrNotes>

    /**
     * Same form as createBooksOrNotes, sent with PUT to notes/{nid}; book_id is sent again in the
     * body.
     */
    @FormUrlEncoded
    @PUT("notes/{nid}")
    suspend fun editBooksOrNotes(
        @Path("nid") nid: Int,
        @Field("book_id") bid: Int,
        @Field("title") title: String?,
        @Field("date") date: String?,
        @Field("weather_icon") weatherIcon: String?,
        @Field("body") body: String?
    ): BaseResp<CreateBooksOrNotes>

    /**
     * Replaces a note's cover image URL.
     */
    @FormUrlEncoded
    @PUT("notes/{id}/cover")
    suspend fun updateNoteCover(@Path("id") id: Int, @Field("image_url") image: String): BaseResp<CreateBooksOrNotes>

    /*----------------- 贴纸 --------------------*/
    @GET("stickers/categories")
    suspend fun getStickerCates(): BaseResp<ArrayList<StickerCategory>>

    /**
     * Items of the sticker category with this Int id; getAiSticker reads the same path with a
     * String id.
     */
    @GET("stickers/categories/{id}/items")
    suspend fun getStickerList(@Path("id") id: Int): BaseResp<ArrayList<StickerList>>

    /**
     * The images value is sent as one string field, so several images have to be packed into that
     * string by the caller.
     */
    @FormUrlEncoded
    @POST("stickers/categories")
    suspend fun createSticker(
        @Field("name") name: String,
        @Field("parent_id") parent_id: String,
        @Field("images") images: String,
        @Field("is_vip") isVip: Boolean
    ): BaseResp<StickerList>

    /**
     * Creates an AI sticker entry from a name and an images string.
     */
    @FormUrlEncoded
    @POST("stickers/ai")
    suspend fun createAiSticker(@Field("name") name: String, @Field("images") images: String): BaseResp<StickerList>

    /**
     * Renames a sticker category; the id here is a String.
     */
    @FormUrlEncoded
    @PUT("stickers/categories/{id}")
    suspend fun updateStickerName(@Path("id") id: String, @Field("name") name: String): BaseResp<StickerCategory>

    /**
     * Deletes through the categories path, so the id given is a category id.
     */
    @DELETE("stickers/categories/{id}")
    suspend fun deleteAiSticker(@Path("id") id: String): BaseResp<StickerList>

    /**
     * Same endpoint as getStickerList, typed with a String id.
     */
    @GET("stickers/categories/{id}/items")
    suspend fun getAiSticker(@Path("id") id: String): BaseResp<ArrayList<StickerList>>

    /*----------------- 商店与点赞 --------------------*/
    @GET("shop/stickers/categories")
    suspend fun getShopStickerCates(): BaseResp<ArrayList<ShopStickerCategory>>

    /**
     * Packs of one shop category, one page at a time: page picks the page and per its size.
     */
    @GET("shop/stickers/categories/{id}/packs")
    suspend fun getShopStickerCategList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per") pageSize: Int
    ): BaseResp<ArrayList<ShopStickerCategoryList>>

    /**
     * Liked items, filtered by the kind query value.
     */
    @GET("likes")
    suspend fun getShopLikeList(@Query("kind") kind: String): BaseResp<ArrayList<ShopLikeList>>

    /**
     * One call both likes and unlikes: the like flag picks which, for the source_id of the given
     * kind.
     */
    @FormUrlEncoded
    @POST("likes")
    suspend fun setMyLike(
        @Field("source_id") id: Int,
        @Field("kind") kind: String,
        @Field("like") isLike: Boolean
    ): BaseResp<ShopLikeList>

    /*----------------- 模版 --------------------*/
    @GET("templates/categories")
    suspend fun getTemplateCates(): BaseResp<ArrayList<TemplateCategory>>

    // Without page and per the whole category is listed.
    @GET("templates/categories/{id}/templates")
    suspend fun getTemplateList(
        @Path("id") id: Int,
        @Query("page") page: Int? = null,
        @Query("per") pagePer: Int? = null
    ): BaseResp<ArrayList<TemplateList>>

    /**
     * The user's own template category as a single object, not a list.
     */
    @GET("templates/mine/category")
    suspend fun getMyTemplateCategory(): BaseResp<TemplateCategory>

    /**
     * The user's templates within the given category.
     */
    @GET("templates/mine")
    suspend fun getMyTemplateList(@Query("category_id") id: Int): BaseResp<ArrayList<TemplateList>>

    /**
     * The body field holds the template as a string; AssetsManager.saveTemplate fills it with the
     * Gson JSON of StickerTemplateDatas.
     */
    @FormUrlEncoded
    @POST("templates/mine")
    suspend fun saveTemplate(
        @Field("name") name: String,
        @Field("body") body: String,
        @Field("image_url") image: String
    ): BaseResp<MyTemplateData>

    /**
     * Same fields as saveTemplate, sent with PUT to an existing template id.
     */
    @FormUrlEncoded
    @PUT("templates/mine/{id}")
    suspend fun editTemplate(
        @Path("id") id: String,
        @Field("name") name: String,
        @Field("body") body: String,
        @Field("image_url") image: String
    ): BaseResp<MyTemplateData>

    // Retrofit takes no @Path after a @Query: the template id comes first.
    @DELETE("templates/mine/{templateId}")
    suspend fun deleteTemplate(
        @Path("templateId") templateId: String,
        @Query("category_id") categoryId: String
    ): BaseResp<MyTemplateData>

    /**
     * Shop templates, the full list with no paging parameters.
     */
    @GET("shop/templates")
    suspend fun getRickTemplatesList(): BaseResp<ArrayList<TemplateList>>
}
