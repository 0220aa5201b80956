package com.syratec.mcl.servlet;

import com.syratec.mcl.MclService;
import com.syratec.service.VccServiceUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;

/**
 * Servlet implementation class MclServlet
 */
@WebServlet("/")
public class MclServlet extends HttpServlet {
	private static final Logger log = Logger.getLogger(MclServlet.class);
	
	private static final long serialVersionUID = 1L;
	static MclService service = null;

	/**
	 * Default constructor.
	 */
	public MclServlet() {
	}

	/**
	 * The lookup result is cached in a static field. While the lookup returns null, it is retried
	 * on each call, and null is returned.
	 */
	static MclService getMclService(){
		if(service == null){
			service = (MclService) VccServiceUtils.getService("MclService");
			if(service == null){
				log.error("Mcl Service is not available");
			}
		}
		return service;
	}
	
	static String getData(HttpServletRequest req){
		String dat = "";
		try {
			String str = req.getReader().readLine();
			while(str != null){
				// Lines are joined without separators, so line breaks are dropped: a body "a\nb"
				// arrives as "ab".
				dat += str;
				str = req.getReader().readLine();
			}
		} catch (Exception e) {
			// A read failure is logged rather than thrown, and null is returned so that an
			// incomplete body is not forwarded.
			log.error("err", e);
			return null;
		}
		return dat;
	}

	private static void forward(HttpServletRequest request, HttpServletResponse response) {
		MclService svc = getMclService();
		if (svc == null) {
			response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			return;
		}
		String data = getData(request);
		if (data == null) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		svc.handleRequest(request.getRequestURI(), data);
	}
	
	/**
	 * @see HttpServlet#doPut(HttpServletRequest request,
	 *      HttpServletResponse response)
	 */
	public void doPut(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		log.debug("MclServlet doPut");
		forward(request, response);
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request,
	 *      HttpServletResponse response)
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		log.debug("MclServlet doPost");
		forward(request, response);
	}

	/**
	 * Method for handling the HTTP GET command
	 * 
	 * @see HttpServlet#doGet(HttpServletRequest req, HttpServletResponse resp)
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) {
		log.debug("MclServlet doGet");
		// GET, PUT and POST all forward the request URI and body in the same way.
		forward(request, response);
	}

}
