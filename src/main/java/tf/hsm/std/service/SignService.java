package tf.hsm.std.service;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import common.sys.TxThreadLoggerFactory;
import common.sys.TxThreadStaticLogger;
import tf.hsm.service.CertificateService;

/**
 * 签名服务
 * 
 */
public class SignService {

	/**
	 * Static logger shared by both methods; the calls below log the serial number and data at
	 * debug level, so debug output carries the full signing input.
	 */
	private static TxThreadStaticLogger logger = TxThreadLoggerFactory.getStaticInstance(SignService.class);
	
	/**
	 * 使用指定的证书序列号、待签名的数据，计算签名值
	 * @param serialNum	证书序列号
	 * @param data	待签名的数据
	 * @return	签名值
	 * @throws Exception 
	 */
	public static String epccEsscSignData(String serialNum,String data) throws Exception{
		logger.info("使用证书序列号计算待签名数据的签名值...");
		logger.debug("证书序列号:"+serialNum);
		logger.debug("待签名的数据:"+data);
		byte[] signature = CertificateService.signWithCertSN(serialNum, data.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature);
	}
	
	/**
	 * 使用指定的证书序列号、签名数据，验证签名值
	 * @param serialNum	证书序列号
	 * @param data	签名数据
	 * @param sign 签名值
	 * @return	验证通过返回true，否则返回false
	 * @throws Exception 
	 */
	public static boolean epccEsscCheckSign(String serialNum,String data,String sign) throws Exception{
		logger.info("使用证书序列号验证签名数据的签名值...");
		logger.debug("证书序列号:"+serialNum);
		logger.debug("待验证数据:"+data);
		logger.debug("签名值:"+sign);
		byte[] signature = Base64.getDecoder().decode(sign);
		return CertificateService.verifyWithCertSN(serialNum, signature, data.getBytes(StandardCharsets.UTF_8));
	}
	
	
	
}
