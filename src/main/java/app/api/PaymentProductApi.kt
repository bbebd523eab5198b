/*
 * Declares the Retrofit service for payment product lookups. Every method POSTs the caller-built
 * RequestBody to a fixed path and yields an RxJava Observable wrapping a BaseResponse. Most calls
 * decode into the same ProductData type, so the path alone decides which product set comes back.
 * The two popup-count calls leave the payload untyped. Calling a method sends nothing: with
 * Retrofit's RxJava adapter the request goes out on each subscription, so subscribing twice posts
 * twice.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**支付充值请求接口**/
interface PaymentProductApi {

    /**
     * Shares its path with requestChargePage, so both send the same request and differ only in
     * name; a change to this endpoint reaches both callers.
     */
    @POST("/v1/payment/product/newDiamondStore")
    fun getNewDiamondStore(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/task/find")
    fun findPaymentTask(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/CardPopup")
    fun getCardPopup(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/ways")
    fun getPaymentWays(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/vipStore")
    fun getVipStore(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Same path as queryProducts, so this endpoint serves both the popup callers and the
     * first-charge popup.
     */
    @POST("/v1/payment/product/diamondPopup")
    fun getDiamondPopup(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/vipPopup")
    fun getVipPopup(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/GoodsPopup")
    fun getGoodsPopup(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/newUser")
    fun getNewUserProduct(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/newUserProductList")
    fun getNewUserProductList(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    @POST("/v1/payment/product/diamondWill")
    fun getDiamondWill(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    /**
     * Decodes the payload as Any?, so callers must inspect the data themselves instead of relying
     * on a typed model.
     */
    @POST("/v1/payment/product/diamondPopupTimes")
    fun getDiamondPopupTimes(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * Like the diamond popup count above, the payload stays untyped.
     */
    @POST("/v1/payment/product/vipPopupTimes")
    fun getVipPopupTimes(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    @POST("/v1/payment/product/vipWill")
    fun getVipWill(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    /** The popup products again, as the first-charge popup asks for them. */
    @POST("/v1/payment/product/diamondPopup")
    fun queryProducts(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    /** The diamond store's products, as the promotion popup asks for them. */
    @POST("/v1/payment/product/newDiamondStore")
    fun requestChargePage(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    //包C相关接口
    @POST("/v1/payment/product/packageC/oneTimeProduct")
    fun getOneTimeProduct(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>

    /**包C新用户**/
    @POST("/v1/payment/product/packageC/newUserProductList")
    fun getPackageNewUserProductList(@Body requestBody: RequestBody?): Observable<BaseResponse<ProductData>>
}
