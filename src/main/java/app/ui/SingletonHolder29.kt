/*
 * Builds the object from createRetrofit on the first getInstance call and returns that same value,
 * cast to Retrofit2, afterwards.
 */
package app.ui

object SingletonHolder29 {

    @JvmField
    val instance = lazy {
        ObjectFactory2.createRetrofit(RetrofitFactory2::class.java, null, null)
    }

    @JvmStatic
    fun getInstance(): Retrofit2 {
        return instance.value as Retrofit2
    }
}
