/*
 * Holds a member balance top-up request: amount, member key, payment method, two URLs and openid.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class InitMemberBalancePay(

    var amount: String, //充值的金额

    var member_uuid: String, //用户key

    var payway :String, //支付方式

    var return_url :String,//支付成功的返回url

    var show_url :String,


    var openid :String

)
