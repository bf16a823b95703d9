/*
 * Supplies TLS sockets to the commons HttpClient connection layer, all drawn from one SSLContext
 * whose only trust manager is the inner TepTrustManager. Each server certificate check passes to
 * SecurityKey.acceptCertificate along with the URL last given to setCurrentDomain. That URL is
 * therefore shared by every socket this factory makes and must be set before a connection's
 * handshake. The createSocket overloads delegate to the context's socket factory, and the one
 * taking HttpConnectionParams adds a connect timeout. equals and hashCode make all instances
 * interchangeable.
 */
package com.ibm.TEPS.REST.Client;

import candle.fw.util.SecurityKey;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HttpClientError;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

//--------------------------------------------------------------------------
/**
*	SecureProtocolSocketFactory implementation that gives users a chance to
*	respond to server certificate trust problems.
*	
*/
//--------------------------------------------------------------------------
public class HTTPClientSSLHandlerFactory implements SecureProtocolSocketFactory
{
	//----------------------------------------------------------------------

	static Unit unit=null;
	static {unit = new Unit("HTTPClientSSLHandlerFactory","com.ibm.TEPS.REST.Client","1.1");}

	//----------------------------------------------------------------------

	private SSLContext sslcontext = null;

	//----------------------------------------------------------------------

	public HTTPClientSSLHandlerFactory()
	{
		Function function = unit.entry(entryOf.Public,"HTTPClientSSLHandlerFactory()");
		try
		{
			// Built once per factory. Any failure in getInstance or init is traced and rethrown as
			// the unchecked HttpClientError, so no factory exists without a context.
			sslcontext = SSLContext.getInstance("SSL");
			sslcontext.init(null,new TrustManager[]{new TepTrustManager()},null);
		}
		catch(Exception e){if(function.isTracing(classOf.Error)) function.print(e,true);throw(new HttpClientError(e.toString()));}
	}

	//----------------------------------------------------------------------

	private URL currentDomain;
	/**
	 * Read during each server certificate check, not at socket creation. A later call changes the
	 * URL used by any check still to come.
	 */
	public void setCurrentDomain(URL value) {currentDomain = value;}

	//----------------------------------------------------------------------

	class TepTrustManager implements X509TrustManager 
	{
		/**
		 * Every client certificate chain is rejected with a CertificateException.
		 */
		public void checkClientTrusted(X509Certificate[] c,String s) throws CertificateException
		{
			throw(new CertificateException());
		}
		//------------------------------------------------------------------
		public void checkServerTrusted(X509Certificate[] c,String s) throws CertificateException
		{
			// Only the first certificate, the peer's own, goes on with the current URL, and if
			// that call throws, the handshake fails. An empty chain would raise
			// ArrayIndexOutOfBoundsException here.
			SecurityKey.acceptCertificate(c[0],currentDomain);
		}
		//------------------------------------------------------------------
		public X509Certificate[] getAcceptedIssuers()
		{
			return(null);
		}
	}

	//----------------------------------------------------------------------

	public Socket createSocket(String host,int port,InetAddress clientHost,int clientPort)throws IOException, UnknownHostException
	{
		// Plain delegation; no connect timeout is applied on this path.
		return(this.sslcontext.getSocketFactory().createSocket(host,port,clientHost,clientPort));
	}

	//----------------------------------------------------------------------


	public Socket createSocket(final String host,final int port,final InetAddress localAddress, final int localPort, final HttpConnectionParams params)throws IOException, UnknownHostException, ConnectTimeoutException 
	{
		Function function = unit.entry(entryOf.Public,"createSocket()");
		// params are required because the timeout comes from them; null is traced and rejected
		// with IllegalArgumentException.
		if(params == null) 
		{
			if(function.isTracing(classOf.Error)) function.print("HttpConnectionParams may not be null");
		    throw new IllegalArgumentException("HttpConnectionParams may not be null");
		}
		int timeout = params.getConnectionTimeout();
		SocketFactory socketfactory = this.sslcontext.getSocketFactory();
		// A timeout of 0 means no limit, so the factory connects directly. With 5000, an
		// unconnected socket is created, bound locally, then connected with a 5000 millisecond
		// limit, throwing SocketTimeoutException if that passes.
		if (timeout == 0) 
			return socketfactory.createSocket(host, port, localAddress, localPort);
		Socket socket = socketfactory.createSocket();
		InetSocketAddress localaddr = new InetSocketAddress(localAddress, localPort);
		InetSocketAddress remoteaddr = new InetSocketAddress(host, port);
		// Binding must precede connect so the requested local address and port are used. A
		// localPort of 0 lets the system choose, and a null localAddress means the wildcard
		// address.
		socket.bind(localaddr);
		socket.connect(remoteaddr,timeout);
		return(socket);
	}

	//----------------------------------------------------------------------

	public Socket createSocket(String host,int port)throws IOException,UnknownHostException
	{
		// Delegation with the default connect behaviour and no chosen local address.
		return(this.sslcontext.getSocketFactory().createSocket(host,port));
	}

	//----------------------------------------------------------------------

	public Socket createSocket(Socket socket,String host,int port,boolean autoClose) throws IOException,UnknownHostException
	{
		// Layers TLS over a socket already connected to host and port. autoClose decides whether
		// closing the TLS socket also closes the underlying one.
		return(this.sslcontext.getSocketFactory().createSocket(socket,host,port,autoClose));
	}

	//----------------------------------------------------------------------

	public boolean equals (Object object) 
	{
		// Equality is by exact class, so any two instances are equal whatever their context or
		// current URL, and a subclass instance never is.
		return ((object != null) && object.getClass().equals(com.ibm.TEPS.REST.Client.HTTPClientSSLHandlerFactory.class));
	}

	//----------------------------------------------------------------------

	public int hashCode()
	{
		// One constant per class, consistent with the class-only equals.
		return(com.ibm.TEPS.REST.Client.HTTPClientSSLHandlerFactory.class.hashCode());
	}
}
